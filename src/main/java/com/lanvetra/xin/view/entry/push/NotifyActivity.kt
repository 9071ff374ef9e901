/*
 * Declares an empty NotifyActivity class with no members or supertype.
 */
package com.lanvetra.xin.view.entry.push

class NotifyActivity
