/*
 * Presenter that passes all its collaborators to BasePresenter and, once the view is ready,
 * dispatches Encoder.DEFAULT_ENCODING to the view wrapper.
 */
package unnamed;

public final class ViewPresenter extends BasePresenter {
    public final ReadOnlySetWrapper presenter;
    
    public ViewPresenter(Router router, Interactor interactor, Repository repository, Scheduler scheduler, Navigator navigator, StateHolder stateHolder, EventDispatcher eventDispatcher, Callbacks callbacks, ReadOnlySetWrapper view, Listener viewModelListener) {
        super(router, interactor, repository, scheduler, navigator, stateHolder, eventDispatcher, callbacks, view, viewModelListener);

        // The same view wrapper given to the superclass is kept here for onViewReady.
        this.presenter = view;

    }

    @Override
    public final void onViewReady() {
        this.presenter.dispatch(Encoder.DEFAULT_ENCODING);
    }


}
