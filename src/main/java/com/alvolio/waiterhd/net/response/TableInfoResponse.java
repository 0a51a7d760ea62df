/*
 * An empty class that declares no fields or methods.
 */
package com.alvolio.waiterhd.net.response;

public class TableInfoResponse {
}
