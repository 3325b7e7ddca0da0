package com.netflix.mediaclient.service.error.handler;

/** Where an error arose, as handed to an error handler (written from CryptoErrorManager). */
public interface ErrorContext {
}
