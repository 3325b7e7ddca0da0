package com.netflix.unity.api

/** An event sent to the Unity game as JSON: its name and its data (already JSON, or null). */
data class NetflixEvent(val name: String, val data: String?)
