/*
 * Runs one of several unrelated jobs, chosen by the kind byte, and casts payload and argument to
 * whatever that branch expects. Kinds 0 and 2 hand a finished future's value or exception to a
 * listener while holding the listener holder's lock. Kind 1 loads stored preferences into a
 * settings manager. Kind 3 folds a progress update into player state and publishes it once no
 * updates remain pending. Other kinds forward an event, enqueue a request, apply consent defaults,
 * re-detect HDMI audio or resolve a connection, and any unlisted kind runs a supplier and
 * completes a future with its outcome.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.TrackChangeEvent;
import android.preference.PreferenceManager;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run; if payload or argument has a runtime type other than the one that
     * branch casts to, run fails with ClassCastException.
     */
    public final byte kind;
    public final Object payload;
    public final Object argument;

    /**
     * Parameter order is payload, argument, kind; the other constructor takes its two objects the
     * opposite way round.
     */
    public BackgroundTask(Object payload, Object argument, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only kind 3 uses this; the same constant is what kind 3 passes when it computes no base
        // position.
        long basePosition = -9223372036854775807L;

        switch (kind) {
            case 0: {
                ResultFuture task = (ResultFuture) payload;
                // Dispatch happens under the holder's lock, which kind 2 also takes, so result and
                // failure deliveries to the same holder never run at once.
                synchronized (((ListenerHolder) argument).lock) {
                    ((ResultDispatcher) ((ListenerHolder) argument).dispatcher).dispatch(task);
                    return;
                }
            }
            case 1: {
                AdSharedPreferenceManagerImpl manager = (AdSharedPreferenceManagerImpl) payload;
                Context context = (Context) argument;
                // Mode 0 is Context.MODE_PRIVATE; the editor is created up front and handed to the
                // manager below.
                SharedPreferences prefs = context.getSharedPreferences("admob", 0);
                SharedPreferences.Editor editor = prefs.edit();
                try {
                    boolean eeaSettings;
                    FlagsHolder holder = FlagsHolder.instance;
                    // With the flag on, the default for gad_idless comes from consent values in
                    // the default preferences, where -1 marks an absent key. Example: gdprApplies
                    // 1 gives true; gdprApplies 0 with cookie consent absent gives false; cookie
                    // consent 0 gives true whatever gdprApplies is. With the flag off the default
                    // is simply true.
                    if ((Boolean) holder.flags.get(FlagKeys.IDLESS_FLAG)) {
                        SharedPreferences tcfPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                        int gdprApplies = tcfPrefs.getInt("IABTCF_gdprApplies", -1);
                        int gadCookieConsent = tcfPrefs.getInt("gad_has_consent_for_cookies", -1);
                        eeaSettings = (gdprApplies != 0 && gdprApplies != -1) || (gadCookieConsent != 1 && gadCookieConsent != -1);
                    } else {
                        eeaSettings = true;
                    }
                    Object lock = manager.lock;
                    // Manager fields are replaced inside one critical section and publishSettings
                    // runs before the lock is released, so code locking on manager.lock never sees
                    // a half-finished load.
                    synchronized (lock) {
                        manager.prefs = prefs;
                        manager.editor = editor;
                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                        // Every read passes the manager's current value as the default, so a key
                        // missing from the file leaves that field unchanged.
                        manager.useHttps = manager.prefs.getBoolean("use_https", manager.useHttps);
                        manager.contentUrlOptedOut = manager.prefs.getBoolean("content_url_opted_out", manager.contentUrlOptedOut);
                        manager.contentUrlHashes = manager.prefs.getString("content_url_hashes", manager.contentUrlHashes);
                        // One-time migration: drops any stored gad_idless so the read below falls
                        // back to the consent-based default, then writes a marker so later runs
                        // skip this; it also needs a non-null editor.
                        if ((Boolean) holder.flags.get(FlagKeys.IDLESS_FLAG) && !manager.prefs.getBoolean("gad_has_migrated_idless_default", false) && (editor = manager.editor) != null) {
                            editor.remove("gad_idless");
                            manager.editor.putBoolean("gad_has_migrated_idless_default", true);
                            manager.editor.apply();
                        }
                        manager.gadIdless = manager.prefs.getBoolean("gad_idless", eeaSettings);
                        manager.contentVerticalOptedOut = manager.prefs.getBoolean("content_vertical_opted_out", manager.contentVerticalOptedOut);
                        manager.contentVerticalHashes = manager.prefs.getString("content_vertical_hashes", manager.contentVerticalHashes);
                        manager.versionCode = manager.prefs.getInt("version_code", manager.versionCode);
                        // When both the gate and debug mode are set, stored app settings are
                        // ignored and replaced with an empty string and timestamp 0.
                        if ((Boolean) FeatureFlags.IDLESS_GATE.get() && holder.flags.debugMode) {
                            manager.appSettingsJson = new AppSettingsJson("", 0L);
                        } else {
                            String appSettingsJsonStr = manager.prefs.getString("app_settings_json", manager.appSettingsJson.json);
                            long lastUpdateMs = manager.prefs.getLong("app_settings_last_update_ms", manager.appSettingsJson.lastUpdateMs);
                            manager.appSettingsJson = new AppSettingsJson(appSettingsJsonStr, lastUpdateMs);
                        }
                        manager.lastBackgroundTimeMs = manager.prefs.getLong("app_last_background_time_ms", manager.lastBackgroundTimeMs);
                        manager.requestInSessionCount = manager.prefs.getInt("request_in_session_count", manager.requestInSessionCount);
                        manager.firstAdReqTimeMs = manager.prefs.getLong("first_ad_req_time_ms", manager.firstAdReqTimeMs);
                        manager.neverPoolSlots = manager.prefs.getStringSet("never_pool_slots", manager.neverPoolSlots);
                        manager.displayCutout = manager.prefs.getString("display_cutout", manager.displayCutout);
                        manager.appMeasurementNpa = manager.prefs.getInt("app_measurement_npa", manager.appMeasurementNpa);
                        manager.sdAppMeasureNpa = manager.prefs.getInt("sd_app_measure_npa", manager.sdAppMeasureNpa);
                        manager.sdAppMeasureNpaTs = manager.prefs.getLong("sd_app_measure_npa_ts", manager.sdAppMeasureNpaTs);
                        manager.inspectorInfo = manager.prefs.getString("inspector_info", manager.inspectorInfo);
                        manager.linkedDevice = manager.prefs.getBoolean("linked_device", manager.linkedDevice);
                        manager.linkedAdUnit = manager.prefs.getString("linked_ad_unit", manager.linkedAdUnit);
                        manager.inspectorUiStorage = manager.prefs.getString("inspector_ui_storage", manager.inspectorUiStorage);
                        manager.tcString = manager.prefs.getString("IABTCF_TCString", manager.tcString);
                        manager.gadHasConsentForCookies = manager.prefs.getInt("gad_has_consent_for_cookies", manager.gadHasConsentForCookies);
                        manager.isInstallReferrerReported = manager.prefs.getBoolean("is_install_referrer_reported", manager.isInstallReferrerReported);
                        manager.totalInflightAdLimit = manager.prefs.getInt("total_inflight_ad_limit", manager.totalInflightAdLimit);
                        manager.defaultQueueCapacity = manager.prefs.getInt("default_queue_capacity", manager.defaultQueueCapacity);
                        // A missing key parses as an empty object; invalid JSON is logged and the
                        // previous nativeAdvancedSettings stays in place.
                        try {
                            manager.nativeAdvancedSettings = new JSONObject(manager.prefs.getString("native_advanced_settings", "{}"));
                        } catch (JSONException ex) {
                            int logLevel = Logger.level;
                            Logger.warn("Could not convert native advanced settings to json object", ex);
                        }
                        manager.publishSettings();
                    }
                } catch (Throwable error) {
                    // Any failure is reported and logged instead of escaping run; fields assigned
                    // before the failure keep their new values and publishSettings is not reached.
                    AppContext.instance.reporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", error);
                    Logger.error("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", error);
                }
                return;
            }
            case 2: {
                // Failure path: expects a future that completed with an exception and passes that
                // exception to the holder's dispatcher, here cast to a failure callback, under the
                // same lock as kind 0.
                ResultFuture task = (ResultFuture) payload;
                synchronized (((ListenerHolder) argument).lock) {
                    FailureCallback callback = (FailureCallback) ((ListenerHolder) argument).dispatcher;
                    Exception error = task.getException();
                    UiUtils.checkNotNull(error);
                    callback.onFailure(error);
                    return;
                }
            }
            case 3: {
                PlayerState2 owner = (PlayerState2) payload;
                ProgressInfo info = (ProgressInfo) argument;
                
                // decrement pending ops
                owner.pendingCount -= info.delta;
                
                // A reset replaces any earlier pending position and marks that a discontinuity
                // should be considered when publishing.
                if (info.reset) {
                    owner.pendingPosition = info.resetValue;
                    owner.hasPending = true;
                }
                
                // Updates are batched and nothing is published until the count returns to zero.
                // Example: count 3 with delta 2 leaves 1 and returns; a later delta of 1 brings it
                // to 0 and publishes.
                if (owner.pendingCount == 0) {
                    MediaTimeline timeline = ((PlaybackSnapshot) info.periodInfo).timeline;
                    
                    // reset if old was content and new is empty
                    if (!owner.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        // Going from a non-empty to an empty timeline clears the remembered window
                        // and position.
                        owner.currentWindow = -1;
                        owner.currentPosition = 0L;
                    }
                    
                    // copy the new timeline's items into the samples
                    if (!timeline.isEmpty()) {
                        List currentTimelines = Arrays.asList(((ListTimeline) timeline).items);
                        ArrayList<TrackSample> listeners = owner.samples;
                        // The new timeline must hold exactly one item per sample; sample i then
                        // takes item i.
                        ParcelWriter.checkArgument(currentTimelines.size() == listeners.size());
                        
                        for (int i = 0; i < currentTimelines.size(); i++) {
                            listeners.get(i).timeline = (MediaTimeline) currentTimelines.get(i);
                        }
                    }
                    
                    // publish the new state, with a position discontinuity if one is pending
                    if (owner.hasPending) {
                        // An update needs at least one non-empty timeline plus either a different
                        // period or a changed start position. Example: same period, start 5000000
                        // against a stored position of 4000000 sets seekPending, so shouldUpdate
                        // is true.
                        boolean timelineChanged = !((PlaybackSnapshot) info.periodInfo).timeline.isEmpty() || !owner.playbackInfo.timeline.isEmpty();
                        boolean selectionChanged = !((PlaybackSnapshot) info.periodInfo).trackSelections.isSamePeriod(owner.playbackInfo.trackSelections);
                        boolean seekPending = ((PlaybackSnapshot) info.periodInfo).startPositionUs != owner.playbackInfo.positionUs;
                        
                        boolean shouldUpdate = timelineChanged && (selectionChanged || seekPending);
                        
                        int newIdx = -1;
                        basePosition = -9223372036854775807L;
                        
                        if (shouldUpdate) {
                            newIdx = owner.currentWindowIndex();
                            
                            // For a non-ad period in a non-empty timeline, fillPeriod loads the
                            // period into owner.window and its offset is added. Example: start
                            // 2000000 plus positionInWindowUs 500000 gives 2500000. Otherwise the
                            // start position is used as is.
                            if (!timeline.isEmpty() && !((PlaybackSnapshot) info.periodInfo).trackSelections.isAd()) {
                                Object periodId = ((PlaybackSnapshot) info.periodInfo).trackSelections.id;
                                basePosition = ((PlaybackSnapshot) info.periodInfo).startPositionUs;
                                timeline.fillPeriod(periodId, owner.window);
                                basePosition += owner.window.positionInWindowUs;
                            } else {
                                basePosition = ((PlaybackSnapshot) info.periodInfo).startPositionUs;
                            }
                        }
                        
                        // The pending flag is cleared in both branches, so the next discontinuity
                        // needs a new reset.
                        owner.hasPending = false;
                        owner.publishState((PlaybackSnapshot) info.periodInfo, 1, shouldUpdate, owner.pendingPosition, basePosition, newIdx);
                    } else {
                        owner.hasPending = false;
                        // With no pending reset no discontinuity is reported: the unset position
                        // constant and window index -1 are passed.
                        owner.publishState((PlaybackSnapshot) info.periodInfo, 1, false, owner.pendingPosition, -9223372036854775807L, -1);
                    }
                }
                return;
            }
            // Kinds 4, 5, 6 and 11 pass the argument unchanged to the matching sink or listener
            // method.
            case 4: {
                ((AnalyticsEventSink) payload).onNetworkEvent((NetworkEvent) argument); return;
            }
            case 5: {
                ((AnalyticsEventSink) payload).onTrackChange((TrackChangeEvent) argument); return;
            }
            case 6: {
                ((AnalyticsEventSink) payload).onPlaybackError((PlaybackErrorEvent) argument); return;
            }
            case 7: {
                // Hands the request to the session player's core queue; nothing here waits for it
                // to run.
                ClientSession session = (ClientSession) payload;
                PlaybackRequest request = (PlaybackRequest) argument;
                String tag = ConstantKeys.TAG;
                ((MediaPlayer) session.player).core.queue.enqueue(request);
                return;
            }
            case 8: {
                ConsentState state = (ConsentState) payload;
                DevicePrefs defaults = ((AnalyticsClient) argument).get();
                // Defaults are applied only in DEFAULT mode; other modes leave the device
                // preferences untouched.
                if (state.mode == ConsentDefaults.DEFAULT) {
                    ConsentDefaults.apply(defaults, false);
                }
                return;
            }
            case 9: {
                AudioRouteState state = (AudioRouteState) payload;
                AudioDeviceInfo device = (AudioDeviceInfo) argument;
                // Re-detection runs only when an output holder and HDMI state both exist and the
                // reported device differs from the stored one; the new device is stored first.
                if ((AudioOutputHolder) state.outputHolder != null) {
                    HdmiAudioState hdmi = ((AudioReceiverHolder) ((AudioManagerHolder) state.audioManager).receiver).hdmi;
                    if (hdmi != null && !device.equals(hdmi.device)) {
                        hdmi.device = device;
                        Context ctx = hdmi.context;
                        ConfigRecord config = (ConfigRecord) hdmi.config;
                        List list = hdmi.getDevices();
                        EventLogger logger = HdmiAudioDetector.logger;
                        // registerReceiver with a null receiver returns the current sticky HDMI
                        // plug broadcast without registering anything, so the detector sees the
                        // latest plug state.
                        hdmi.update(HdmiAudioDetector.detect(ctx, ctx.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")), config, device, list));
                    }
                }
                return;
            }
            case 10: {
                ConnectionManager owner = (ConnectionManager) payload;
                ClientSession session = (ClientSession) argument;
                RequestScheduler scheduler = owner.scheduler;
                // Resolves synchronously on this thread and stores the outcome in pendingResult.
                owner.pendingResult.set(owner.resolve(session, scheduler, 0));
                return;
            }
            case 11: {
                ((EventListener) payload).onEvent((PlaybackEvent) argument); return;
            }
            default: {
                // Every kind outside 0 to 11 lands here. The future is always completed: an
                // Exception is stored as is, and any other Throwable, such as an Error, is wrapped
                // in a RuntimeException.
                ResultFuture future = (ResultFuture) payload;
                try {
                    Object result = ((ResultSupplier) argument).call();
                    future.set(result);
                } catch (Exception error) {
                    future.setException(error);
                } catch (Throwable error) {
                    future.setException(new RuntimeException(error));
                }
                return;
            }
        }
    }

    /**
     * Stores entry as argument and task as payload, the reverse of the first constructor's
     * parameter order.
     */
    public BackgroundTask(TaskCallbackEntry entry, ResultFuture task, byte kind) {
        this.kind = kind;
        this.argument = entry;
        this.payload = task;
    }
}
