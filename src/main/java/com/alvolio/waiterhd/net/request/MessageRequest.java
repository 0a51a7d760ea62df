package com.alvolio.waiterhd.net.request;

/**
 * Message queries page with ParamRequest's param1 (page) and param2 (size).
 */
public class MessageRequest extends ParamRequest {
}
