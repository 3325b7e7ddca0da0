/*
 * Extension predicates that classify a Uri by its host and its first path segment. Each one
 * matches a domain through isDomain and compares the path segment case-insensitively.
 */
package com.netflix.mediaclient.ui.web_view

import android.net.Uri
import unnamed.SetIsValidStrings
import unnamed.SetRollingLogStrings
import unnamed.StringTable4
import unnamed.StringTableAdapterD
import unnamed.UriStrings

/**
 * The host matches if it equals the domain exactly or ends with a fixed prefix string followed by
 * the domain. A null host fails both checks, so a Uri with no host never matches any domain.
 */
fun Uri.isDomain(domain: String) = host == domain || host?.endsWith(SetRollingLogStrings.getString(980) + domain) == true

fun Uri.isGoogleTerms() = isDomain(StringTable4.getString(1363)) && pathSegments.firstOrNull()?.equals(UriStrings.getString(1365), true) == true

fun Uri.isGooglePrivacy() = isDomain(SetIsValidStrings.getString(1363)) && pathSegments.firstOrNull()?.equals(StringTableAdapterD.getString(1364), true) == true

fun Uri.isNetflixLoginHelp() = isDomain(SetIsValidStrings.getText(1288)) && pathSegments.firstOrNull()?.equals(SetIsValidStrings.getText(1366), true) == true
