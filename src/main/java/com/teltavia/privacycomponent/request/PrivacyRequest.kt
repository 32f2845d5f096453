/*
 * Marker interface with no members, so implementing it adds nothing.
 */
package com.teltavia.privacycomponent.request

interface PrivacyRequest {
}
