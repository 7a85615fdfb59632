package com.pelnelix.ventures.usercenter.event;

/**
 * Posted on EventBus when a member has logged in or their data changed, so screens showing the
 * member refresh and the login screens close.
 */
public class ModifyMemberSuccessEvent {
}
