/*
 * Two choices, CLOSE_KEYBOARD and LEAVE, with no fields or behaviour of their own.
 */
package unnamed;

enum ExitAction {
   CLOSE_KEYBOARD,
   LEAVE;
}
