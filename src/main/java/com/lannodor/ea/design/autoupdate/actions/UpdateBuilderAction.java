package com.lannodor.ea.design.autoupdate.actions;

/**
 * The Auto Update designer. This edition's Designers menu answers it with the upgrade notice, so it
 * opens nothing.
 */
public class UpdateBuilderAction {
}
