/*
 * Adds extension helpers on Context, Fragment and View. Preference reads and writes go through the
 * default SharedPreferences, resource lookups go through ContextCompat, and the Fragment variants
 * forward to requireContext().
 */
package com.jalnetor.bugujizhang.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment

/**
 * Looked up again on each use rather than cached; the default-preferences API is deprecated, hence
 * the suppression.
 */
@Suppress("DEPRECATION")
private val Context.prefs: SharedPreferences
    get() = PreferenceManager.getDefaultSharedPreferences(this)

fun Context.getPrefString(key: String, defValue: String? = null): String? = prefs.getString(key, defValue)

fun Context.getPrefInt(key: String, defValue: Int = 0): Int = prefs.getInt(key, defValue)

/**
 * core-ktx edit applies the change asynchronously by default, so the new value is readable at once
 * but reaches disk later.
 */
fun Context.putPrefString(key: String, value: String?) = prefs.edit { putString(key, value) }

fun Context.putPrefInt(key: String, value: Int) = prefs.edit { putInt(key, value) }

fun removePref(context: Context, key: String) = context.prefs.edit { remove(key) }

/**
 * requireContext throws IllegalStateException when the fragment is not attached.
 */
fun Fragment.getPrefString(key: String, defValue: String? = null) = requireContext().getPrefString(key, defValue)

fun Fragment.getPrefInt(key: String, defValue: Int = 0) = requireContext().getPrefInt(key, defValue)

fun Context.getCompatColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Context.getCompatDrawable(@DrawableRes id: Int) = ContextCompat.getDrawable(this, id)

fun Fragment.getCompatColor(@ColorRes id: Int) = requireContext().getCompatColor(id)

fun Fragment.getCompatDrawable(@DrawableRes id: Int) = requireContext().getCompatDrawable(id)

/**
 * The view's window token is null until the view is attached to a window.
 */
fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun Context.toastOnUi(@StringRes message: Int) = ToastUtil.showTextToast(getString(message))
