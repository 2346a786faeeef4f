package com.lannodor.ea.design.messaging.actions;

/**
 * The Message designer. This edition's Designers menu answers it with the upgrade notice, so it
 * opens nothing.
 */
public class MessageBuilderAction {
}
