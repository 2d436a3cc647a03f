/*
 * Holds no data; the tests call login and reLogin with null.
 */
package cn.dalvotor.commonsdk.entry;

public class CommonSdkLoginInfo {
}
