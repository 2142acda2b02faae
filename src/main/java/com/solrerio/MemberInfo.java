package com.solrerio;

/**
 * A class member, described by its toString.
 */
public interface MemberInfo {
}
