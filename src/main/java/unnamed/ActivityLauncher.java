/*
 * Launches an input through the contract registered under key in registry. The key is looked up in
 * registry.b to get an int request code, then appended to registry.d, and registry.b is called
 * with the code, contract, input and options. If that call throws, the key is taken back out of
 * registry.d and the exception is rethrown. An unregistered key launches nothing and passes a
 * message naming the contract and input to aw.i. Both launchMode branches run these same steps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityLauncher extends vp2 {

  public final byte launchMode;
  public final ml registry;
  public final String key;
  public final el2 contract;

  public ActivityLauncher(ml registry, String key, el2 contract, byte launchMode) {
    super(0);
    this.launchMode = launchMode;
    this.registry = registry;
    this.key = key;
    this.contract = contract;
  }

  @Override
  public final void p(Object input, i2 options) {
    String key = this.key;

    el2 contract = this.contract;
    ml registry = this.registry;
    switch (launchMode) {
      case 0:
          {
            LinkedHashMap keyToRc = registry.b;
            ArrayList launchedKeys = registry.d;
            Object requestCodeObj = keyToRc.get(key);
            if (requestCodeObj != null) {
              int requestCode = ((Number) requestCodeObj).intValue();
              launchedKeys.add(key);
              try {
                registry.b(requestCode, this.contract, input, options);
              } catch (Exception e) {
                // ArrayList.remove drops only the first matching entry, so if the key was already
                // listed from an earlier launch, one copy of it stays in registry.d.
                launchedKeys.remove(key);
                throw e;
              }
            } else {
              aw.i("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }

            return;
          }
      default:
          {
            ArrayList launchedKeys = registry.d;
            Object requestCodeObj = registry.b.get(key);
            if (requestCodeObj != null) {
              int requestCode = ((Number) requestCodeObj).intValue();
              launchedKeys.add(key);
              try {
                registry.b(requestCode, this.contract, input, options);
              } catch (Exception e) {
                launchedKeys.remove(key);
                throw e;
              }
            } else {
              aw.i("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }

            return;
          }
    }

  }
}
