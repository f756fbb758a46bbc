#!/bin/sh -e
# Packs src/main/res and the icon fonts of @expo/vector-icons (from npm) into target/resources.ap_,
# under the ids that R.java gives; $1 is the android-all jar to link against.
cd target
rm -rf res fonts; cp -r ../src/main/res .; mkdir -p fonts/res/raw
jar xf monitor-1.8.0.aar classes.jar
npm pack -q @expo/vector-icons@14.1.0 && tar xzf expo-vector-icons-14.1.0.tgz
{ echo '<resources>'
  awk '/class [a-z]+ \{/{t=$5} / = 0x/{n=$4; if(t=="style")gsub("_",".",n)
    print "<public type=\""t"\" name=\""n"\" id=\""substr($6,1,10)"\"/>"}' ../src/main/java/com/pelletec/Tridevv/R.java
  # aapt takes no file name over 100 characters: the fonts are named here and added after packing
  for f in package/build/vendor/react-native-vector-icons/Fonts/*.ttf; do
    n=node_modules_expo_node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_$(basename $f .ttf | tr A-Z a-z)
    mv $f fonts/res/raw/$n.ttf; echo "<item type=\"raw\" name=\"$n\">res/raw/$n.ttf</item>"
  done
  echo '</resources>'; } > res/values/public.xml
aapt package -f -M ../src/main/AndroidManifest.xml -S res -I "$1" -F resources.ap_
cd fonts && aapt add ../resources.ap_ res/raw/*
