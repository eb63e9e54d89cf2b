// Stand-in for Firebase (Google's app platform): the entry object that the analytics extension hangs on.
package com.google.firebase.ktx

object Firebase
