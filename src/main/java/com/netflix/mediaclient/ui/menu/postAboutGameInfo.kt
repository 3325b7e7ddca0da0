/*
 * Wraps the game title, brand image, client id and contact details in one MenuAboutGame for
 * aboutGameInfo.
 */
package com.netflix.mediaclient.ui.menu

internal fun MenuSettingsViewModel.postAboutGameInfo(
    titleOfGame: String,
    brandImageUrl: String,
    clientId: String,
    contactInfoEmail: String,
    contactInfoTitle: String
) {
    // postValue lets callers update it from background threads.
    aboutGameInfo.postValue(
        MenuAboutGame(
            titleOfGame = titleOfGame,
            brandImageUrl = brandImageUrl,
            clientId = clientId,
            contactInfoEmail = contactInfoEmail,
            contactInfoTitle = contactInfoTitle
            )
    )
}
