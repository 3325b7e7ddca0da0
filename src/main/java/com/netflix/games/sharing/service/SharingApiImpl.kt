package com.netflix.games.sharing.service

/** SharingApiFactory's name for the sharing client (a sharing service and the logger it logs through). */
typealias SharingApiImpl = com.netflix.games.sharing.c.SharingClientImpl
