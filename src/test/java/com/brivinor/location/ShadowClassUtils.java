/*
 * Replaces ARouter's ClassUtils.getFileNameByPackageName under Robolectric, so ARouter's init
 * finds the route classes in the package it asks for. Guava's ClassPath lists every class the test
 * class loader can see. Only classes directly in packageName are kept, not those in its
 * subpackages.
 */
package com.brivinor.location;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;
import com.google.common.reflect.ClassPath;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stands in for the host's dex listing, where ARouter finds its generated route classes: here
 * they are listed from the class path.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        return ClassPath.from(ShadowClassUtils.class.getClassLoader()).getAllClasses().stream()
                .filter(info -> info.getPackageName().equals(packageName))
                .map(ClassPath.ClassInfo::getName).collect(Collectors.toSet());
    }
}
