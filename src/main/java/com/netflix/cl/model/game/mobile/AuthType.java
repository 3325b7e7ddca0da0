package com.netflix.cl.model.game.mobile;

/** Values of the logged field, as its callers name them. */
public enum AuthType {
    oAuth2, password, sso
}
