/*
 * Runs one kind of deferred task, picked by an int, against whatever object sits in the target
 * field. Most cases cast target to the type that kind expects, so a caller must set target to the
 * matching object before calling part0, or the cast throws ClassCastException. The kinds reach
 * into unrelated areas: writing a tags file and a typed key-value file to disk, delivering font
 * metadata to a callback, stepping spring animations for a frame, relaunching an activity, and
 * small UI nudges. Nothing is returned; results go out through files, callbacks, posted runnables
 * or fields on the target.
 */
package unnamed;

// Out of the build (README): the FlushTask kinds that nothing in the app creates, one method per switch of
// FlushTask. Some are app branches (12 a page thumbnail, 14/15 on MainActivity, 23 OpenBookTasks), the
// others library runnables (swipe refresh, crash-report files and counters); they name types not in the build.
final class FlushTaskLibraryCases {
    /**
     * Set before part0 runs; its type depends on the kind passed, for example an OpenBookTask for
     * 23 or an Activity for 0.
     */
    Object target;

    /**
     * Kind 22: target is a ScrollableListBinding whose source is a Context and whose payload is
     * the list of tag lines. The state is set to 2 before the write, and stays so even when the
     * write fails and the catch swallows the error.
     */
    private final void writeTagsFile() {
        ScrollableListBinding scrollableListBinding = (ScrollableListBinding)this.target;
        scrollableListBinding.setState(2);
        try {
            Context context = (Context)scrollableListBinding.source;
            String processName = ProcessNameUtils.getProcessName(context);
            String dirName;
            // The main process writes to "tracer"; another process such as "app:remote" gets
            // "tracer-app-remote", with the colon replaced and the rest URI-encoded so the name is
            // a valid single directory name.
            if (processName.equals(context.getPackageName())) {
                dirName = "tracer";
            } else {
                dirName = "tracer-" + Uri.encode(processName.replace(':', '-'));
            }
            File file = new File(context.getCacheDir(), dirName);
            DirectoryUtils.ensureExists(file);
            // The directory is created first, so the tags file can be written without a missing
            // parent.
            file = FileUtils2.child(file, "tags");
            List list;
            // The copy is taken under the list's own lock, so the disk write below works on a
            // snapshot and does not hold the lock while doing I/O.
            synchronized ((ArrayList)scrollableListBinding.payload) {
                list = ListUtils.copyOf((ArrayList)scrollableListBinding.payload);
            }
            ObservableUtils.writeLines(file, list);
        }
        catch (Exception exception) {
            // writing the tags is best effort
        }
    }

    /**
     * Kinds not listed (2, 4, 13 and 18) fall through the switch and do nothing, as does 10.
     */
    void part0(int kind) {
        switch (kind) {
            case 23: {
                OpenBookTasks.execute((OpenBookTask)this.target);
                break;
            }
            case 22: {
                this.writeTagsFile();
                break;
            }
            case 21: {
                ((SwipeRefreshLayout)this.target).l();
                break;
            }
            case 20: {
                // Kind 20 saves a map to a file: bookLoader.second supplies an AtomicReference to
                // the map and bookLoader.first supplies the target File.
                BookLoader bookLoader = (BookLoader)this.target;
                Map map;
                DataOutputStream stream;
                try {
                    map = (Map)((AtomicReference)((ReferenceSupplier)bookLoader.second).supply()).get();
                    // The map is copied before writing so later changes made through the
                    // AtomicReference do not alter the entries while they are streamed.
                    map = MapUtils.copyOf(map);
                    stream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream((File)((FileSupplier)bookLoader.first).supply())));
                }
                catch (Exception exception) {
                    // If the map or the file cannot be obtained, nothing is written and no error
                    // escapes.
                    return;
                }
                try {
                    // Layout: a leading int 1, the entry count, then for every entry its key as
                    // UTF and a type tag followed by the value. Tags are 2 boolean, 3 int, 4 long,
                    // 5 float, 6 double and 1 string; an entry true under "seen" becomes
                    // writeUTF("seen"), writeInt(2), writeBoolean(true).
                    stream.writeInt(1);
                    stream.writeInt(map.size());
                    Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry)iterator.next();
                        stream.writeUTF((String)entry.getKey());
                        Object value = entry.getValue();
                        if (value instanceof Boolean) {
                            stream.writeInt(2);
                            stream.writeBoolean((Boolean)value);
                            continue;
                        }
                        if (value instanceof Integer) {
                            stream.writeInt(3);
                            stream.writeInt(((Number)value).intValue());
                            continue;
                        }
                        if (value instanceof Long) {
                            stream.writeInt(4);
                            stream.writeLong(((Number)value).longValue());
                            continue;
                        }
                        if (value instanceof Float) {
                            stream.writeInt(5);
                            stream.writeFloat(((Number)value).floatValue());
                            continue;
                        }
                        if (value instanceof Double) {
                            stream.writeInt(6);
                            stream.writeDouble(((Number)value).doubleValue());
                            continue;
                        }
                        // Any other value type, null included, stops the write with
                        // IllegalArgumentException, which the handler below treats as a failed
                        // write.
                        if (!(value instanceof String)) {
                            throw new IllegalArgumentException("Write unknown type of value " + value);
                        }
                        stream.writeInt(1);
                        stream.writeUTF((String)value);
                    }
                }
                catch (Throwable throwable) {
                    // On a failed write the stream is closed through CloseUtils.closeAfterError
                    // together with the write failure, then the rethrown error is caught and the
                    // method returns, skipping the plain close below.
                    try {
                        throw throwable;
                    }
                    catch (Throwable throwable2) {
                        try {
                            CloseUtils.closeAfterError(stream, throwable);
                            throw throwable2;
                        }
                        catch (Exception exception) {
                            return;
                        }
                    }
                }
                // Reached only after every entry was written; closing also flushes the buffered
                // stream, so a close failure can leave the file short.
                try {
                    stream.close();
                }
                catch (Exception exception) {
                    // closing failures are ignored
                }
                return;
            }
            case 19: {
                // Kind 19 moves the side sheet behavior's n field from 2 back to 0 and leaves any
                // other value alone.
                SideSheetBehavior behavior = (SideSheetBehavior)((SheetStateHolder)this.target).behavior;
                byte state = behavior.n;
                if (state == 2 && state != 0) {
                    behavior.n = 0;
                }
                return;
            }
            case 17: {
                // Kind 17 sends lifecycle events once no activity is resumed or started.
                AppLifecycleTracker tracker = (AppLifecycleTracker)this.target;
                LifecycleDispatcher dispatcher = tracker.dispatcher;
                // With resumedCount 0 a pause goes out and pauseSent is set first.
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    dispatcher.dispatch(LifecycleEvent.ON_PAUSE);
                }
                // Stop needs pauseSent, so with startedCount 0 and resumedCount 1 neither pause
                // nor stop is sent; with both counts 0 pause then stop are sent in that order.
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    dispatcher.dispatch(LifecycleEvent.ON_STOP);
                    tracker.stopSent = true;
                }
                break;
            }
            case 16: {
                ((MaterialButton)this.target).r();
                break;
            }
            case 15: {
                // Kinds 14 and 15 both run the pending update on MainActivity, but only while the
                // activity is not finishing.
                if (((MainActivity)((ActivityHolder)this.target).activity).isFinishing()) return;
                MainActivity activity = (MainActivity)((ActivityHolder)this.target).activity;
                activity.runPendingUpdate();
                break;
            }
            case 14: {
                if (((MainActivity)((ActivityHolder)this.target).activity).isFinishing()) return;
                MainActivity activity = (MainActivity)((ActivityHolder)this.target).activity;
                activity.runPendingUpdate();
                break;
            }
            case 12: {
                // Kind 12 decodes a reduced bitmap of the file at path and hands it back through
                // the loader's Handler.
                PopupSortBinding popupSortBinding = (PopupSortBinding)this.target;
                WeakReference weakReference = (WeakReference)popupSortBinding.reference;
                // The weak reference guards against a collected owner: if it is missing or
                // cleared, no bitmap is decoded.
                if (weakReference == null) return;
                if (weakReference.get() == null) return;
                String path = (String)popupSortBinding.path;
                // The bitmap is decoded at an eighth of the screen size, so a 1080 by 2400 screen
                // asks for 135 by 300.
                int width = ScreenUtils.getWidth() / 8;
                int height = ScreenUtils.getHeight() / 8;
                Bitmap bitmap = BitmapLoader.decode(path, width, height, false);
                BookLoader bookLoader = (BookLoader)popupSortBinding.loader;
                // The result is wrapped in an OpenBookTask and posted, so the bitmap is delivered
                // on the thread behind that Handler rather than on the decoding thread.
                OpenBookTask openBookTask = new OpenBookTask(popupSortBinding, bitmap, (byte)14);
                ((Handler)((HandlerHolder)bookLoader.second).handler).post(openBookTask);
                break;
            }
            case 11: {
                // Kind 11 returns when the listener registry is empty; otherwise it calls getClass
                // on the first listener, which throws NullPointerException if that entry is null,
                // and then calls BindingErrors.raise.
                Iterator iterator = ((ListenerRegistry)this.target).listeners.iterator();
                if (!iterator.hasNext()) return;
                iterator.next().getClass();
                BindingErrors.raise();
                break;
            }
            case 10: {
                break;
            }
            case 9: {
                // Kind 9 loads an emoji font and its metadata, then reports to the loader's
                // callback.
                FontMetadataLoader loader = (FontMetadataLoader)this.target;
                // A null callback means no one is waiting, so the fetch is skipped entirely.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontFileInfo fontInfo = loader.fetchFont();
                    int status = fontInfo.resultCode;
                    if (status == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any non-zero status becomes an exception and is reported through onFailed by
                    // the catch below.
                    if (status != 0) throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
                    ScrollableListBinding scrollableListBinding;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        FontFileInfo[] fonts = new FontFileInfo[]{fontInfo};
                        TraceSections.begin("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                        }
                        finally {
                            Trace.endSection();
                        }
                        // Both the typeface and the mapped font file are needed; if either is null
                        // the load fails with "Unable to open file.".
                        MappedByteBuffer mappedByteBuffer = Logger2.mapFile(loader.context, fontInfo.uri);
                        if (mappedByteBuffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            scrollableListBinding = new ScrollableListBinding(typeface, FileExtensions.readMetadata(mappedByteBuffer));
                        }
                        finally {
                            Trace.endSection();
                        }
                    }
                    finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, since it may have been cleared
                    // while the font loaded; a cleared callback gets no result.
                    synchronized (loader.lock) {
                        LoadCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(scrollableListBinding);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
                catch (Throwable throwable) {
                    // Every failure after the first lock check, including the status check and a
                    // missing file, lands here and reaches onFailed if a callback is still set.
                    synchronized (loader.lock) {
                        LoadCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(throwable);
                        }
                    }
                    // cleanUp runs after both success and failure, each time after the callback
                    // was told.
                    loader.cleanUp();
                }
                break;
            }
            case 8: {
                // Kind 8 puts the keyboard focus on the picker's text field unless the activity is
                // finishing.
                FilePickerActivity activity = (FilePickerActivity)this.target;
                if (activity.isFinishing()) return;
                ActivityBinding binding = activity.G;
                ((EditText)((InputBinding)binding.content).editText).requestFocus();
                break;
            }
            case 7: {
                ActivityBinding activityBinding = (ActivityBinding)this.target;
                // getAndSet(0) reads and resets the counter in one step, so a drop counted while
                // this runs goes into the next report rather than being lost or sent twice.
                int dropped = ((AtomicInteger)activityBinding.counter).getAndSet(0);
                Object plugin = TracerRegistry.getPlugins().get(Defaults.pluginKey);
                if (!(plugin instanceof TracerPlugin)) {
                    try {
                        // probes whether the minidump module is available
                        Minidump minidump = Minidump.c;
                    }
                    catch (Throwable throwable) {
                    }
                }
                // The dropped count is sent as one non_fatal counter event, even when the plugin
                // check above fails.
                NonFatals nonFatals = TracerRegistry.getNonFatals();
                nonFatals.report(CollectionUtils.listOf(new CounterEvent(dropped, "non_fatal", "max_non_fatals_per_session_reached")));
                break;
            }
            case 6: {
                HeapListener.dispatch((HeapListener)this.target);
                break;
            }
            case 5: {
                // Kind 5 runs a stored runnable once; the field is cleared only after run returns,
                // so if run throws, the runnable is kept and a later run tries it again.
                DeferredRunnable holder = (DeferredRunnable)this.target;
                Runnable runnable = holder.runnable;
                if (runnable == null) return;
                runnable.run();
                holder.runnable = null;
                break;
            }
            case 3: {
                ((CarouselLayoutManager)this.target).p0();
                break;
            }
            case 1: {
                // Kind 1 advances every registered spring motion by one frame, then posts the next
                // frame callback while any motion remains.
                FrameAnimationHandler handler = (FrameAnimationHandler)((FrameAnimationHandler)this.target).owner.handler;
                long frameTime = SystemClock.uptimeMillis();
                ArrayList callbacks = handler.callbacks;
                long now = SystemClock.uptimeMillis();
                for (int i = 0; i < callbacks.size(); ++i) {
                    SpringMotion motion = (SpringMotion)callbacks.get(i);
                    if (motion == null) continue;
                    DelayMap delayMap = handler.delayedStartTimes;
                    Long startTime = (Long)delayMap.get(motion);
                    if (startTime != null) {
                        // A motion with a delayed start is skipped until its start time has
                        // passed, then its delay entry is dropped so later frames treat it as
                        // started.
                        if (startTime >= now) continue;
                        delayMap.remove(motion);
                    }
                    long lastFrameTime = motion.lastFrameTime;
                    // The first frame of a motion only records its time and applies its current
                    // value, since there is no previous frame to measure a step from.
                    if (lastFrameTime == 0L) {
                        motion.lastFrameTime = frameTime;
                        motion.applyValue(motion.value);
                        continue;
                    }
                    motion.lastFrameTime = frameTime;
                    float scale = FrameAnimationHandler.getInstance().durationScale;
                    // The elapsed time is divided by the duration scale: a 16 ms frame at scale
                    // 0.5 advances the spring by 32 ms. At scale 0 the step becomes
                    // Integer.MAX_VALUE, so the spring jumps straight to its end.
                    long deltaTime = scale == 0.0f ? Integer.MAX_VALUE : (long)((float)(frameTime - lastFrameTime) / scale);
                    float pendingPosition = motion.pendingPosition;
                    int finished;
                    if (motion.endRequested) {
                        if (pendingPosition != Float.MAX_VALUE) {
                            motion.spring.finalPosition = pendingPosition;
                            motion.pendingPosition = Float.MAX_VALUE;
                        }
                        motion.value = (float)motion.spring.finalPosition;
                        motion.velocity = 0.0f;
                        motion.endRequested = false;
                        finished = 1;
                    } else {
                        SpringForceModel spring = motion.spring;
                        float newValue;
                        // A pending target splits the step: half the time runs toward the old
                        // final position, the rest toward the new one, so a 32 ms step becomes two
                        // 16 ms updates.
                        if (pendingPosition != Float.MAX_VALUE) {
                            long halfDelta = deltaTime / 2L;
                            MotionState halfState = spring.update(motion.value, motion.velocity, halfDelta);
                            SpringForceModel pendingSpring = motion.spring;
                            pendingSpring.finalPosition = motion.pendingPosition;
                            motion.pendingPosition = Float.MAX_VALUE;
                            MotionState state = pendingSpring.update(halfState.value, halfState.velocity, halfDelta);
                            newValue = state.value;
                            motion.value = newValue;
                            motion.velocity = state.velocity;
                        } else {
                            MotionState state = spring.update(motion.value, motion.velocity, deltaTime);
                            newValue = state.value;
                            motion.value = newValue;
                            motion.velocity = state.velocity;
                        }
                        // The value is clamped into minValue..maxValue before the settle test, so
                        // a spring aimed past a bound can still finish at it.
                        motion.value = Math.max(newValue, motion.minValue);
                        float clampedValue = motion.value = Math.min(motion.value, motion.maxValue);
                        float velocity = motion.velocity;
                        SpringForceModel currentSpring = motion.spring;
                        // The motion counts as finished only when both the speed and the distance
                        // to the final position are under the spring's thresholds; it then snaps
                        // exactly onto the final position.
                        if (Math.abs(velocity) < currentSpring.velocityThreshold && Math.abs(clampedValue - (float)currentSpring.finalPosition) < currentSpring.valueThreshold) {
                            motion.value = (float)motion.spring.finalPosition;
                            motion.velocity = 0.0f;
                            finished = 1;
                        } else {
                            finished = 0;
                        }
                    }
                    // Clamped once more because the snap or the end request can set a value
                    // outside the bounds.
                    motion.value = Math.min(motion.value, motion.maxValue);
                    motion.value = Math.max(motion.value, motion.minValue);
                    motion.applyValue(motion.value);
                    // Finished motions are taken out of the handler, reset to a zero frame time,
                    // and their end listeners run.
                    if (finished == 0) continue;
                    ArrayList endListeners = motion.endListeners;
                    motion.running = false;
                    FrameAnimationHandler instance = FrameAnimationHandler.getInstance();
                    instance.delayedStartTimes.remove(motion);
                    ArrayList instanceCallbacks = instance.callbacks;
                    // The slot is set to null rather than removed, so list indexes do not shift
                    // during the loop; listDirty marks the list for compaction later.
                    int index = instanceCallbacks.indexOf(motion);
                    if (index >= 0) {
                        instanceCallbacks.set(index, null);
                        instance.listDirty = true;
                    }
                    motion.lastFrameTime = 0L;
                    motion.active = false;
                    for (int j = 0; j < endListeners.size(); ++j) {
                        if (endListeners.get(j) != null) {
                            ProgressEndListener listener = (ProgressEndListener)endListeners.get(j);
                            AnimatedProgressBar progressBar = listener.progressBar;
                            // A listener acts only when the progress drawable is at its full level
                            // of 10000.
                            if (progressBar.getProgressDrawable() != null && progressBar.getProgressDrawable().getLevel() == 10000) {
                                HideTask hideTask = progressBar.hideRunnable;
                                if (progressBar.getVisibility() != 0) {
                                    progressBar.removeCallbacks(progressBar.delayedShow);
                                } else {
                                    progressBar.removeCallbacks(hideTask);
                                    // A visible bar stays up for at least minShowDuration: shown
                                    // 200 ms ago with a 500 ms minimum, the hide is posted 300 ms
                                    // later; past the minimum it hides at once.
                                    long elapsed = SystemClock.uptimeMillis() - progressBar.showTime;
                                    long minDuration = progressBar.minShowDuration;
                                    if (elapsed >= minDuration) {
                                        hideTask.run();
                                    } else {
                                        progressBar.postDelayed(hideTask, minDuration - elapsed);
                                    }
                                }
                            }
                        }
                    }
                    // Null listener entries are removed from the end backwards so removal does not
                    // skip elements.
                    for (int j = endListeners.size() - 1; j >= 0; --j) {
                        if (endListeners.get(j) != null) continue;
                        endListeners.remove(j);
                    }
                }
                // Slots emptied by finished motions are compacted only after the loop, again from
                // the end backwards.
                if (handler.listDirty) {
                    for (int i = callbacks.size() - 1; i >= 0; --i) {
                        if (callbacks.get(i) != null) continue;
                        callbacks.remove(i);
                    }
                    // With no motions left on API 33 or newer, the duration scale observer is
                    // unregistered.
                    if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        handler.scaleObserver.unregister();
                    }
                    handler.listDirty = false;
                }
                // With motions still present, another frame callback is posted, so the loop
                // continues frame by frame until all motions finish.
                if (callbacks.size() <= 0) return;
                ((Choreographer)handler.frameProvider.choreographer).postFrameCallback(new FrameCallbackWrapper(handler.frameTask));
                return;
            }
            case 0: {
                // Kind 0 recreates the activity, through reflection on older platforms, unless it
                // is finishing.
                Activity activity = (Activity)this.target;
                if (activity.isFinishing()) return;
                Handler mainHandler = ActivityRelauncher.mainHandler;
                Method requestRelaunch = ActivityRelauncher.requestRelaunchMethod;
                int sdk = Build.VERSION.SDK_INT;
                // From API 28 a plain recreate is used and the reflective path is skipped.
                if (sdk >= 28) {
                    activity.recreate();
                    return;
                }
                // API 26 and 27 need the reflected relaunch method; other older levels need one of
                // the performStop methods.
                boolean legacyRelaunch = sdk == 26 || sdk == 27;
                if ((!legacyRelaunch || requestRelaunch != null) && (ActivityRelauncher.performStopMethod != null || ActivityRelauncher.performStopLegacyMethod != null)) {
                    try {
                        Object token = ActivityRelauncher.tokenField.get(activity);
                        if (token != null) {
                            Object activityThread = ActivityRelauncher.mainThreadField.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                // The lifecycle callbacks are registered before the relaunch so
                                // they observe the recreated activity, and a task for the old
                                // token is posted to the main handler.
                                RelaunchLifecycleCallbacks lifecycleCallbacks = new RelaunchLifecycleCallbacks(activity);
                                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                mainHandler.post(new CallbackTask(lifecycleCallbacks, token, (byte)1));
                                try {
                                    if (legacyRelaunch) {
                                        requestRelaunch.invoke(activityThread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                    } else {
                                        activity.recreate();
                                    }
                                }
                                finally {
                                    // The finally posts a task with the application and the
                                    // callbacks whether the relaunch call returned or threw.
                                    mainHandler.post(new ApplicationTask(application, lifecycleCallbacks, (byte)2));
                                }
                                return;
                            }
                        }
                    }
                    catch (Throwable throwable) {
                        // falls back to a plain recreate below
                    }
                }
                // Reached when the reflective path is not available, when the token or activity
                // thread is null, or after any failure in it.
                activity.recreate();
                return;
            }
        }
    }
}
