/*
 * Callback that receives a single string result through onText.
 */
package app.ui.text;

public interface TextCallback {
	void onText(String text);
}
