/*
 * Turns a finished font request into one of two runnables and posts it on the given handler, so
 * the listener's callback runs on that handler's thread.
 */
package app.fonts;

import android.graphics.Typeface;
import android.os.Handler;

import callbacks.FontRequestListener;
import typeface.TypefaceHelper;

/**
 * Utility class to dispatch results to a {@link FontRequestListener}
 */
		public final class FontResultDispatcher {
			public final FontRequestListener callback;
			public final Handler handler;

			public FontResultDispatcher(TypefaceHelper.CallbackAdapter callback, Handler handler) {
				this.callback = callback;
				this.handler = handler;
			}

			public final void dispatchResult(final FontRequests.FontResult result) {
				// Zero is the only success code; any nonzero code, such as 1 or -3, reaches the
				// failure runnable unchanged.
				if (result.resultCode == 0) {
					// Success, dispatch typeface.
					final Typeface typeface = result.typeface;
					handler.post(new TypefaceResultRunnable(callback, typeface));
				} else {
					handler.post(new FontFailureRunnable(callback, result.resultCode));
				}
			}
		}
