package com.obbero.zijingcommentary.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the presenter and model that a BaseActivity/BaseFragment subclass names as its type
 * arguments.
 */
public class GenericTypeUtil {

   /**
    * A new instance of the type argument at index i of o's generic superclass, or null when there
    * is none or it can't be built (an abstract or interface type such as IModel).
    */
   @SuppressWarnings("unchecked")
   public static <T> T newInstance(Object o, int i) {
      Class<?> cls = o.getClass();
      while (cls != null) {
         Type type = cls.getGenericSuperclass();
         if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (i < args.length && args[i] instanceof Class) {
               try {
                  return ((Class<T>) args[i]).getDeclaredConstructor().newInstance();
               } catch (ReflectiveOperationException | RuntimeException e) {
                  return null;
               }
            }
            return null;
         }
         cls = cls.getSuperclass();
      }
      return null;
   }
}
