// Plain stand-in for the maker's ad switch (com.dtbus.ggs): every switch answers off.
package com.dtbus.ggs

import android.content.Context

class KGSManager {
    companion object {
        fun getGJX(): String = "GJX"

        fun getKGStatus(key: String, context: Context): Boolean = false
    }
}
