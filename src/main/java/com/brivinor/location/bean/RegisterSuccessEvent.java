/*
 * An event type with no fields; only its class carries meaning.
 */
package com.brivinor.location.bean;

public class RegisterSuccessEvent {
}
