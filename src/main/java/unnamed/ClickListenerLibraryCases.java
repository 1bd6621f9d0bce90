package unnamed;

// Out of the build (README): the ClickListener kinds that nothing in the app creates, one method per switch
// of ClickListener. Kind 4 is an app branch (an import dialog's OK on MainActivity), kind 7 a selection
// handler's; they name types not in the build.
final class ClickListenerLibraryCases {
    Object target;
    Object payload;

    void part0(int kind) {
        switch (kind) {
            case 4:
                PopupDialog popupDialog = (PopupDialog) this.target;
                ImportTask importTask = (ImportTask) this.payload;
                popupDialog.dismiss();
                boolean empty = false;
                int mode = importTask.mode.ordinal();
                if (mode != 0) {
                    if (mode != 1) {
                        Failures.unreachable();
                        return;
                    } else {
                        if (importTask.getInputText(0).length() == 0) empty = true;
                    }
                } else {
                    if (importTask.paths.isEmpty()) empty = true;
                }
                MainActivity activity3 = importTask.host.activity;
                if (empty) {
                    int screenMode = MainActivity.SCREEN_MODE;
                    activity3.showInfoMessage(2131886316);
                    return;
                }
                int launchMode = MainActivity.SCREEN_MODE;
                activity3.showBottomBar();
                TaskScope scope = importTask.scope;
                TaskDispatcher dispatcher = DispatcherHolder.DEFAULT;
                TaskLauncher.start(scope, ExecutionContexts.background, new ImportCoroutine(importTask, null, (byte) 1), 2);
                return;
            case 7:
                SelectionHandler selectionHandler = (SelectionHandler) this.target;
                Item item = (Item) this.payload;
                selectionHandler.selector.select(item);
                return;
        }
    }
}
