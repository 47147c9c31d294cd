/*
 * Inserts a decimal point at the cursor, writing "0." when the point would not follow a digit, and
 * plays the point sound whether or not anything was inserted.
 */
package velvazo.helloworld;

import android.view.View;

final class PointClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  PointClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    char nextChar = '_';
    boolean hasNextChar = true;
    boolean defaultHasPoint = false;
    char[] pointChars = new char[1];
    pointChars[0] = '.';
    char[] otherPointChars = new char[1];
    otherPointChars[0] = '.';
    int selectionStart = this.activity.inputField.getSelectionStart();
    String text = this.activity.inputField.getText().toString();
    // A null current number counts as having no point, since defaultHasPoint is false.
    String currentNumber = this.activity.getCurrentNumber();
    int previousIndex = selectionStart - 1;
    boolean hasPrevChar = false;
    char prevChar;
    try {
      // With the cursor at the very start previousIndex is -1, so charAt throws and prevChar stays
      // '_' with hasPrevChar false.
      prevChar = text.charAt(previousIndex);
      hasPrevChar = true;
    } catch (Exception exception) {
      prevChar = '_';
    }
    try {
      // With the cursor at the end of the text charAt throws, leaving hasNextChar false.
      nextChar = text.charAt(selectionStart);
    } catch (Exception exception) {
      hasNextChar = false;
    }
    // Only add a point when the current number has none and the cursor is not beside one
    if ((currentNumber != null ? !currentNumber.contains(".") : !defaultHasPoint) && prevChar != '.' && nextChar != '.') {
      // A bare "." goes in only after a character that Calculator.isDigitChar accepts; at the
      // start of the text, with no previous character, "0." is inserted.
      if (hasPrevChar && (Calculator.isDigitChar(prevChar) || prevChar == '.') || hasNextChar && nextChar == '.') {
        this.activity.insertText(".");
      } else {
        this.activity.insertText("0.");
      }
    }
    this.activity.playSound(this.activity.pointSoundId);
  }
}
