/*
 * An empty model: it declares no fields, so no JSON key is bound to it.
 */
package com.lorvono.matkabull.ui.invite.model;

public class InviteResponse {
}
