/*
 * Keys for MyApplication's tracker cache; APP_TRACKER is the only one.
 */
package com.norvelio.datecalculator;

public enum TrackerName
{
    APP_TRACKER
}
