package com.telrimex.personalbroker.api;

/**
 * The message screen's requests. MessageActivity keeps a field of this type; its list and
 * mark-read calls go through ApiClient directly.
 */
public class MessageApi {
}
