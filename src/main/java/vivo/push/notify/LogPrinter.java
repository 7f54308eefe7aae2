/*
 * Empty interface; VivoPushLog declares its shared logger field with this type.
 */
package vivo.push.notify;

public interface LogPrinter {
}
