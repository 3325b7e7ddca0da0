/*
 * The class is sealed, so a when over these four singleton keys can be exhaustive.
 */
package com.netflix.games.social.ui.c

sealed class SortKey {
    object None : SortKey()
    object Name : SortKey()
    object Date : SortKey()
    object Status : SortKey()
}
