// Stand-in for JPush (cn.jpush.android), not served by any registry: only the members this app calls.
package cn.jpush.android.api

class CustomMessage
