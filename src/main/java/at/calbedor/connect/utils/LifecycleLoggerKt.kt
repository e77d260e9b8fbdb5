/*
 * Lets a fragment or activity attach a LifecycleLogger named by its getLoggingTag result, so its
 * lifecycle events get logged.
 */
@file:JvmName("LifecycleLoggerKt")

package at.calbedor.connect.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import at.calbedor.connect.extensions.getLoggingTag

fun Fragment.addLifecycleLogger() {
    lifecycle.addObserver(LifecycleLogger(this.getLoggingTag()))
}

fun AppCompatActivity.addLifecycleLogger() {
    lifecycle.addObserver(LifecycleLogger(this.getLoggingTag()))
}
