/*
 * Runs one of six coroutine bodies chosen by kind. invoke builds a fresh instance through create,
 * which copies the captured arg and value; kinds 7 to 9 take the call's argument as value instead.
 * It then runs that instance's invokeSuspend with Unit. Kinds 4 to 7 return Unit whatever the body
 * gave, while kinds 8 and 9 return the body's result. Each body first rethrows a failed result
 * through throwOnFailure.
 */
package unnamed;

// Out of the build (README): the UiUpdateCoroutine kinds that nothing in the app creates, one method per
// switch of UiUpdateCoroutine. Kind 4 is an app branch (a page map laid out on MainActivity's screen), the
// others library coroutine bodies; they name types not in the build.
final class UiUpdateCoroutineLibraryCases {
    /**
     * Selects the branch in all three methods. A kind outside 4 to 9 makes each of them return
     * null.
     */
    int kind;
    /**
     * Captured inputs whose types depend on kind. For kind 4, value is the entry list and arg the
     * LayoutController. For kind 6, arg is the CoverHolder and value the Bitmap.
     */
    Object arg;
    Object value;

    Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 4:
                ContentSource contentSource5 = (ContentSource) obj;
                ((UiUpdateCoroutine) create(contentSource5, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ContentSource contentSource6 = (ContentSource) obj;
                ((UiUpdateCoroutine) create(contentSource6, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ContentSource contentSource7 = (ContentSource) obj;
                ((UiUpdateCoroutine) create(contentSource7, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ContentSource contentSource8 = (ContentSource) obj;
                ((UiUpdateCoroutine) create(contentSource8, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                TreeNode treeNode = (TreeNode) obj;
                return ((UiUpdateCoroutine) create(treeNode, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                MapMessage mapMessage = (MapMessage) obj;
                return ((UiUpdateCoroutine) create(mapMessage, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
        return null;
    }

    Object create(Object obj, Continuation continuation) {
        switch (kind) {
            case 4:
                return new UiUpdateCoroutine((List) this.value, (LayoutController) this.arg, continuation, (byte) 4);
            case 5:
                return new UiUpdateCoroutine((FilePickerActivity) this.value, (List) this.arg, continuation, (byte) 5);
            case 6:
                return new UiUpdateCoroutine((CoverHolder) this.arg, (Bitmap) this.value, continuation, (byte) 6);
            case 7:
                UiUpdateCoroutine coroutine = new UiUpdateCoroutine((kb0) this.arg, continuation, (byte) 7);
                // The argument given to invoke becomes value, so the body sees the ContentSource
                // it was started with.
                coroutine.value = obj;
                return coroutine;
            case 8:
                UiUpdateCoroutine node = new UiUpdateCoroutine((TreeNode) this.arg, continuation, (byte) 8);
                node.value = obj;
                return node;
            case 9:
                UiUpdateCoroutine copyMapEntry = new UiUpdateCoroutine((String) this.arg, continuation, (byte) 9);
                copyMapEntry.value = obj;
                return copyMapEntry;
        }
        return null;
    }

    Object invokeSuspend(Object obj) {
        switch (kind) {
            case 4:
                ResultKt.throwOnFailure(obj);
                Iterable iterable = (List) this.value;
                LayoutController layoutController = (LayoutController) this.arg;
                // Entries go into pageMap in list order, so a repeated key keeps the last value.
                Iterator it = iterable.iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    Unit unit = Unit.INSTANCE;
                    if (!hasNext) {
                        // More than one page after merging gives FOUR, and one or none gives ONE:
                        // three entries yield FOUR, an empty list ONE. The loading panel is hidden
                        // before applyLayout redraws with the new mode.
                        layoutController.layoutMode = layoutController.pageMap.size() > 1 ? LayoutMode.FOUR : LayoutMode.ONE;
                        int i = MainActivity.SCREEN_MODE;
                        layoutController.holder.activity.hideLoadingPanel();
                        layoutController.applyLayout();
                        return unit;
                    }
                    PageEntry uriMapEntry = (PageEntry) it.next();
                    layoutController.pageMap.put(uriMapEntry.key, uriMapEntry.value);
                }
            case 5:
                ResultKt.throwOnFailure(obj);
                FilePickerActivity filePickerActivity = (FilePickerActivity) this.value;
                FileListAdapter fileListAdapter = filePickerActivity.I;
                List list = (List) this.arg;
                boolean z = filePickerActivity.N;
                fileListAdapter.getClass();
                list.getClass();
                // showHidden is set before either path, so the adapter takes the activity's
                // hidden-files choice even when the list itself is unchanged.
                fileListAdapter.showHidden = z;
                // An equal list only refreshes the empty view. A new one is copied and filtered
                // again with the current query, so the shown items respect an active search.
                if (BaseComponent2.areEqual(fileListAdapter.items, list)) {
                    fileListAdapter.emptyState.update(list.isEmpty());
                } else {
                    FastMutableList itemsBuilder = ThemeUtils.createList();
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        itemsBuilder.add((FileItem) it2.next());
                    }
                    fileListAdapter.items = ThemeUtils.toList(itemsBuilder);
                    fileListAdapter.searchFilter.filter(fileListAdapter.query);
                }
                ActivityBinding binding = filePickerActivity.G;
                if (binding == null) {
                    BaseComponent2.throwUninitialized("binding");
                    throw null;
                }
                ((RecyclerView) binding.recyclerView).scrollTo(0, 0);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                CoverHolder coverHolder = (CoverHolder) this.arg;
                Bitmap bitmap2 = (Bitmap) this.value;
                int i2 = CoverHolder.COVER_SIZE;
                ((ImageView) coverHolder.views.cover).setImageBitmap(bitmap2);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                ContentSource dispatchQueue = (ContentSource) this.value;
                kb0 lifecycleScope = (kb0) this.arg;
                LifecycleRegistry lifecycleRegistry = lifecycleScope.f;
                // A lifecycle at or past INITIALIZED gets the scope as observer. Below it, the job
                // found in the coroutine context under EmptyResult.KEY is cancelled; with no job,
                // nothing happens.
                if (lifecycleRegistry.c.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    lifecycleRegistry.addObserver(lifecycleScope);
                } else {
                    Job job = (Job) dispatchQueue.getContent().get(EmptyResult.KEY);
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(obj);
                TreeNode parent = (TreeNode) this.value;
                TreeNode node = (TreeNode) this.arg;
                // The result is true only when node is the very instance held as value and is
                // neither a LeafNode nor a RootNode. A distinct but equal node gives false.
                return Boolean.valueOf(!((node instanceof LeafNode) || (node instanceof RootNode) || parent != node));
            case 9:
                ResultKt.throwOnFailure(obj);
                // The message is copied through its builder, so the stored value stays unchanged.
                // The getClass calls on the map and on the key throw NullPointerException when
                // either is null.
                MessageBuilder builder = (MapMessageBuilder) ((MapMessage) this.value).toBuilder();
                Collections.unmodifiableMap(((MapMessage) builder.message).getMap()).getClass();
                String str2 = (String) this.arg;
                str2.getClass();
                // ensureMutable must come before mutableMap. Removing an absent key gives a copy
                // with the same entries.
                builder.ensureMutable();
                ((MapMessage) builder.message).mutableMap().remove(str2);
                return (MapMessage) builder.build();
        }
        return null;
    }
}
