// Stand-in for Umeng push's message (push service absent).
package com.umeng.message.entity;

public class UMessage {
    public String custom;
}
