/*
 * A saved back-stack entry as ActivityWindowOrNavRestore reads it (androidx's own class is internal).
 */
package D2

import android.os.Parcelable

interface NavBackStackEntryState : Parcelable
