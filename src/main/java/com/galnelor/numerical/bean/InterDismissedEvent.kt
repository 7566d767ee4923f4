/*
 * Carries a single string tag and declares no other behaviour.
 */
package com.galnelor.numerical.bean

class InterDismissedEvent(val eventTag: String)
