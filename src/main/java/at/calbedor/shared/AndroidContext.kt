/*
 * Holds the Application, which must be assigned before LocalStorage is used.
 */
package at.calbedor.shared

import android.app.Application

object AndroidContext {
    lateinit var application: Application
}
