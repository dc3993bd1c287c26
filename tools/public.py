#!/usr/bin/env python3
"""Regenerates src/main/res/values/public.xml and ids.xml from what res/ holds, pinning each resource to
its id in com.brinolin.ui.R. Run from anywhere; idempotent."""
import re,os,glob,collections,sys
import subprocess
base=subprocess.run(['git','rev-parse','--show-toplevel'],capture_output=True,text=True).stdout.strip()+'/src/main'
R=open(base+'/java/com/brinolin/ui/R.java',encoding='utf-8').read()
rids=collections.defaultdict(dict); cur=None
for line in R.splitlines():
    m=re.search(r'static final class (\w+)',line)
    if m: cur=m.group(1); continue
    m=re.search(r'static final int (\w+)\s*=\s*(\w+);',line)
    if m and cur and cur!='styleable': rids[cur][m.group(1)]=int(m.group(2),0)
res=base+'/res'; present=collections.defaultdict(set); layout_ids=set()
for d in os.listdir(res):
    typ=d.split('-')[0]
    for f in os.listdir(os.path.join(res,d)):
        p=os.path.join(res,d,f)
        if typ=='values':
            if f in ('public.xml','ids.xml'): continue
            s=open(p,encoding='utf-8').read()
            for m in re.finditer(r'<(string|color|dimen|style|integer|bool|array|string-array|integer-array|attr|item)\b([^>]*)>',s):
                tag,attrs=m.group(1),m.group(2)
                n=re.search(r'name="([^"]+)"',attrs)
                if not n: continue
                t={'string-array':'array','integer-array':'array'}.get(tag,tag)
                if tag=='item':
                    tt=re.search(r'type="(\w+)"',attrs)
                    if not tt: continue
                    t=tt.group(1)
                name=n.group(1)
                if t=='attr' and name.startswith('android:'): continue
                present[t].add(name)
        else:
            present[typ].add(f.split('.')[0])
            if f.endswith('.xml'):
                layout_ids.update(re.findall(r'@\+id/([^"\s]+)"',open(p,encoding='utf-8').read()))
present['id'] |= layout_ids
with open(res+'/values/ids.xml','w',encoding='utf-8') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for i in sorted(layout_ids): o.write(f'    <item type="id" name="{i}" />\n')
    o.write('</resources>\n')
miss=[]
with open(res+'/values/public.xml','w',encoding='utf-8') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t in sorted(present):
        for n in sorted(present[t]):
            rn=n.replace('.','_')
            if rn in rids.get(t,{}): o.write(f'    <public type="{t}" name="{n}" id="0x{rids[t][rn]:08x}" />\n')
            else: miss.append(t+'/'+n)
    o.write('</resources>\n')
if miss: print('not in com.brinolin.ui.R (left unpinned):',' '.join(miss))
