package com.netflix.mediaclient.ui.auth

/** Where back from the login screen leads. */
enum class LoginBackPressFlow { NONE, BACK_TO_FINISH, BACK_TO_DISMISS, BACK_TO_WELCOME_GUEST }

/** Where back from the register screen leads. */
enum class RegisterBackPressFlow { BACK_TO_LOGIN, BACK_TO_FINISH }
