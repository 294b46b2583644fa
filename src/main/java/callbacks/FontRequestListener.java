package callbacks;

/**
 * Listener of a font request; the font runnables deliver to its {@link typeface.TypefaceHelper.CallbackAdapter}
 * form.
 */
public interface FontRequestListener {
}
