package com.netflix.cl.model.game.webview;

/** Values of the logged field, as its callers name them. */
public enum AlertActionType {
    cancel, confirm
}
