/*
 * Hides the soft keyboard attached to this EditText's window and returns the input method
 * manager's result; no flags are passed.
 */
package com.netflix.mediaclient.views

import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import unnamed._u6e3u6d0u6f7u6cdu6d0

fun EditText.hideKeyboard(): Boolean {
  val inputMethodManager = context
      .getSystemService(_u6e3u6d0u6f7u6cdu6d0.`__ۊ۟ۑ۷ۢۘ`(726)) as InputMethodManager

  return inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}
