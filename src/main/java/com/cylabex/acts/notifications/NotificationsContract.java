/*
 * Declares no methods. The presenter implements it only as a type.
 */
package com.cylabex.acts.notifications;

public interface NotificationsContract  {
}
