#!/bin/bash
# Dev helper (not used by the Maven build): compiles the given folders of src/main/java
# (plus stubs/java and the generated R) with the Maven classpath, without the Maven
# excludes, and prints the errors one line each. Needs one `mvn -B compile` (or
# generate-sources) and /tmp/cp.txt from `mvn dependency:build-classpath -Dmdep.outputFile=/tmp/cp.txt`.
#   build/jc.sh anda/travel/base anda/travel/passenger/client ...
#   build/jc.sh --build anda/travel/passenger/module/login ...   (what the pom compiles, plus those)
cd "$(dirname "$0")/.."
if [ "${1:-}" = --build ]; then
  shift
  set -- $(python3 - <<'PY'
import re, os
pom = open('pom.xml').read()
pats = re.findall(r'<exclude>([^<]+)</exclude>', pom)
def rx(p):
    r = re.escape(p).replace(r'\*\*/', '(.*/)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*').replace(r'\?', '[^/]')
    return re.compile('^' + r + '$')
rxs = [rx(p) for p in pats]
for root, _, files in os.walk('src/main/java'):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), 'src/main/java')
        if f.endswith('.java') and not any(r.match(rel) for r in rxs):
            print(rel)
PY
) "$@"
fi
CP=$(tr ':' '\n' < /tmp/cp.txt | grep -v '\.aar$' | paste -sd:):target/classes
out=$(mktemp -d)
{ for d in "$@"; do find src/main/java/$d -name '*.java'; done; find target/generated-sources/r -name '*.java'; [ -d stubs/java ] && find stubs/java -name '*.java'; } | sort -u > $out/files.txt
javac -nowarn -proc:none -encoding UTF-8 -source 8 -target 8 -Xmaxerrs 100000 -sourcepath '' -cp "$CP" -d $out/classes @$out/files.txt > $out/raw.txt 2>&1
awk '/^(src|stubs|target)\/.*error:/{if(cur)print cur; cur=$0; next} /^ *(symbol|location): */{gsub(/  +/," "); cur=cur" | "$0; next} END{if(cur)print cur}' $out/raw.txt
rm -rf $out
