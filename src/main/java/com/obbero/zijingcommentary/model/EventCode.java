/*
 * Event codes matched against BaseEvent.getCode(): the 5000 range covers app-wide actions and the
 * 1000 range covers screen events.
 */
package com.obbero.zijingcommentary.model;

public interface EventCode {
    int START_ACTIVITY = 5000;
    int SHOW_SNACKBAR = 5001;
    int KILL_ALL = 5002;
    int APP_EXIT = 5003;
    int RE_LOGIN = 5004;

    int EVENT_EDIT_CATEGORY = 1000;
    int EVENT_EDITOR_SEARCH = 1001;
    int EVENT_LOGIN_SUCCESS = 1002;
    int EVENT_LOGIN_EXIT = 1003;
    int EVENT_UPDATE_MSG = 1004;
    int EVENT_EXPERT_MAGAZINE = 1005;
}
