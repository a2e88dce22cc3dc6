/*
 * Names without the proxy marker fail here and resolve only through the parent; a proxy is rebuilt
 * from its entity on its first load.
 */
package io.quarkus.runner;

import net.bytebuddy.dynamic.DynamicType;
import net.bytebuddy.jar.asm.ClassReader;
import net.bytebuddy.jar.asm.ClassWriter;
import net.bytebuddy.jar.asm.commons.ClassRemapper;
import net.bytebuddy.jar.asm.commons.SimpleRemapper;

import org.hibernate.bytecode.internal.bytebuddy.BytecodeProviderImpl;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.pojo.bytebuddy.ByteBuddyProxyHelper;

/**
 * Stand-in for the proxy classes that the build pre-generates: defines each
 * "...$HibernateProxy$..." class on its first load, built from its entity by Hibernate's ByteBuddy
 * proxy helper and renamed to the recorded name.
 */
public class PreGeneratedProxyClassLoader extends ClassLoader {

    private static final String PROXY_MARKER = "$HibernateProxy$";

    private final ByteBuddyProxyHelper proxyHelper = new BytecodeProviderImpl().getByteBuddyProxyHelper();

    public PreGeneratedProxyClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        int marker = name.indexOf(PROXY_MARKER);
        if (marker < 0) {
            throw new ClassNotFoundException(name);
        }
        Class<?> entity = loadClass(name.substring(0, marker));
        DynamicType.Unloaded<?> proxy = proxyHelper.buildUnloadedProxy(entity, new Class<?>[] {HibernateProxy.class});
        ClassWriter writer = new ClassWriter(0);
        new ClassReader(proxy.getBytes()).accept(new ClassRemapper(writer,
                new SimpleRemapper(internalName(proxy.getTypeDescription().getName()), internalName(name))), 0);
        byte[] bytes = writer.toByteArray();
        return defineClass(name, bytes, 0, bytes.length);
    }

    private static String internalName(String className) {
        return className.replace('.', '/');
    }
}
