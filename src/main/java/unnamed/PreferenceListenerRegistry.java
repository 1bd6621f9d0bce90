/*
 * Registers one change watcher per SharedPreferences file named in a flag-provided map, when a
 * feature flag allows it, then queues a task carrying that map. The listeners map both guards
 * against registering a file twice and keeps each watcher referenced; both collections are changed
 * only while holding this object's lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class PreferenceListenerRegistry {

   public final HashMap listeners = new HashMap();
   public final ArrayList pendingTasks = new ArrayList();
   public final Context context;


   public PreferenceListenerRegistry(Context context) {
      this.context = context;
   }

   public final void registerListeners() {
      // When the flag is off, nothing is registered and no task is queued.
      if (!(Boolean) FlagsHolder.INSTANCE.flags.get(FlagKeys.PREFERENCE_LISTENERS_ENABLED)) {
         return;
      }

      CommonUtils utils = Services.INSTANCE.utils;
      HashMap prefsMap = CommonUtils.parseMap((String) FlagsHolder.INSTANCE.flags.get(FlagKeys.PREFERENCE_LISTENER_FILES));

      for (String name : (Set<String>) prefsMap.keySet()) {
         synchronized (this) {
            HashMap listeners = this.listeners;
            // A name already in the map is skipped, so repeated calls register each file only
            // once.
            if (!listeners.containsKey(name)) {
               SharedPreferences prefs;
               // "__default__" stands for the app's default preferences file
               if (Objects.equals(name, "__default__")) {
                  prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
               } else {
                  // Mode 0 is Context.MODE_PRIVATE.
                  prefs = this.context.getSharedPreferences(name, 0);
               }

               PrefsChangeWatcher watcher = new PrefsChangeWatcher(this, name);
               // SharedPreferences holds its listeners weakly, so this map entry is what keeps the
               // watcher alive.
               listeners.put(name, watcher);
               prefs.registerOnSharedPreferenceChangeListener(watcher);
            }
         }
      }

      // A task is queued on each enabled call, even when every file was already registered.
      PreferenceKeysTask task = new PreferenceKeysTask(prefsMap);
      synchronized (this) {
         this.pendingTasks.add(task);
      }
   }
}
