/*
 * Abstract callbacks for a selected label string or loading binding.
 */
package unnamed;

public abstract class SelectionListener {
    public abstract void onNameSelected(String label);

    public abstract void onBindingSelected(LoadingBinding source);
}
