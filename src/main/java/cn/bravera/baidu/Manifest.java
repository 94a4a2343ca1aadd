package cn.bravera.baidu;

public final class Manifest {
    public static final class permission {
        /**
         * The permission name ends with this package name, cn.bravera.baidu.
         */
        public static final String baidu="baidu.push.permission.WRITE_PUSHINFOPROVIDER.cn.bravera.baidu";
    }
}
